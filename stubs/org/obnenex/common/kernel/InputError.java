// Stand-in for the maker's kernel: an input the kernel cannot process, with a readable message.
package org.obnenex.common.kernel;

public class InputError extends RuntimeException {

    public InputError(String message) {
        super(message);
    }
}
