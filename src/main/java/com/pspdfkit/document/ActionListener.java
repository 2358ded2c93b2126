package com.pspdfkit.document;

import com.pspdfkit.annotations.actions.Action;

/**
 * Listener used to notify when an action is being executed.
 */
public interface ActionListener {

    /**
     * This method will be invoked when a new action is being executed.
     *
     * @param action action being executed.
     */
    boolean onExecuteAction(Action action);

}
