// Plain stand-in for the PDF SDK: actions by trigger.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.AdditionalActionType;

import java.util.EnumMap;

public class AdditionalActions {

    private final EnumMap<AdditionalActionType, Action> actions = new EnumMap<>(AdditionalActionType.class);

    public AdditionalActions(int unused, int alsoUnused) {
    }

    public Action getAction(AdditionalActionType type) {
        return actions.get(type);
    }

    public void setAction(AdditionalActionType type, Action action) {
        if (action == null) actions.remove(type); else actions.put(type, action);
    }

    public boolean isEmpty() {
        return actions.isEmpty();
    }
}
