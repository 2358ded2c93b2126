// Stand-in for com.rm:freedrawview (not served): told when a stroke starts and when it is finished.
package com.rm.freedrawview;

public interface PathDrawnListener {
    void onNewPathDrawn();

    void onPathStart();
}
