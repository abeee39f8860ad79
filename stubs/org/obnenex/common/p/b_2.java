// Stand-in for the maker's kernel: an asynchronous result callback (org.obnenex.common.p.b_2, AsyncOperation).
package org.obnenex.common.p;

public interface b_2<T> {

    void a(T result);
}
