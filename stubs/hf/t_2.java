package hf;

import se.j_2;

/** kotlinx.coroutines' CoroutineExceptionHandler: B is handleException. */
public interface t_2 {
    void B(j_2 context, Throwable exception) throws Exception;
}
