/*
 * Declares a final class with no fields or methods.
 */
package com.fentavan.cardio.managers;

public final class EmptyHolderG {
}
