package ma;

/** Library internals (Play in-app update InstallState) under its short name: b is the install status. */
public class a_2 {
    public int b;
}
