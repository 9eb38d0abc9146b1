/*
 * Declares an empty subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.obreren.common.tools;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
