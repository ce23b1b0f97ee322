/*
 * items is an untyped List, so readers cast each element to FileBean.
 */
package model;

import java.util.List;

/**
 * One duplicate group as the screen lists it: its files (FileBean), all with the same content.
 */
public final class BeanList {
    public List items;

    public BeanList(List items) {
        this.items = items;
    }
}
