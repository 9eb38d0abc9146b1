/*
 * Declares an empty public class with no fields or methods.
 */
package com.obreren.common.anim;

public class GlobalHeadlineController {
}
