/*
 * Subclasses the AndroidX FileProvider with no changes, giving the app its own provider class.
 */
package com.solrodor.lightmirror.mirrorapp.utils;

public class FileProvider extends androidx.core.content.FileProvider {
}
