/*
 * Marker subtype of FrameCallback that adds no methods of its own.
 */
package app.capture.callback.frame;

public interface TimedFrameCallback extends FrameCallback {
}
