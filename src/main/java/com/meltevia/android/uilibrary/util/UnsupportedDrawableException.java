/*
 * An unchecked exception; SelectorWithIcon.setSelected throws and catches it to fall back to a
 * default alpha.
 */
package com.meltevia.android.uilibrary.util;

public final class UnsupportedDrawableException extends UnsupportedOperationException {
}
