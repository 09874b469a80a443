// Stands in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt (me.jessyan:autosize, not served).
package me.jessyan.autosize.internal;

/**
 * Marker: an activity or fragment that implements it asks to be left out of screen adaptation.
 * Nothing adapts screens in this build, so the marker is all there is.
 */
public interface CancelAdapt {
}
