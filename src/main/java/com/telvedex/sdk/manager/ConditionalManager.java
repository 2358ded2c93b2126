/*
 * Keeps the passing state of each control and option of the current transaction up to date,
 * reading the first Transaction and Template in the realm each time. initializeConditionals must
 * run first for a new transaction: it points each conditional at its source and rebuilds each
 * link's conditional list, then evaluates once. startListening then runs evaluate on the main
 * thread every CHECK_INTERVAL_MS until stopListening or release. Each evaluate writes the
 * conditional, link, control and option states inside one Realm write transaction. The listener
 * only learns which forms changed and reads the new states itself.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvedex.sdk.model.Conditional;
import com.telvedex.sdk.model.ConditionalLink;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Evaluates the conditional links of the current transaction's form controls and options against
 * the values entered so far. Each Conditional of the template reads one control ("form.field") or
 * option ("form.field.option"); a link combines conditionals and nested links with AND/OR. While
 * listening, the values are checked again at a short interval, and the keys of the forms whose
 * visible controls or options changed are handed to the listener.
 */
public class ConditionalManager {

    /**
     * Between value checks, so an entered value shows its effect after at most about half a second
     * plus the time evaluate takes.
     */
    private static final long CHECK_INTERVAL_MS = 500;

    private final Context context;
    private final RealmManager realmManager;
    /**
     * Tied to the main looper, so check, evaluate and the listener run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Function1<ArrayList<String>, Unit> onFormsChangedListener;
    /**
     * Cleared by stopListening so a check already running does not post the next one.
     */
    private boolean listening;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (!listening) {
                return;
            }
            ArrayList<String> changedForms = evaluate();
            // The listener is called only when at least one form changed, never with an empty
            // list.
            if (!changedForms.isEmpty() && onFormsChangedListener != null) {
                onFormsChangedListener.invoke(changedForms);
            }
            // The check posts itself again, so the loop continues until listening is false.
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    public ConditionalManager(Context context, RealmManager realmManager) {
        this.context = context;
        this.realmManager = realmManager;
    }

    public void setOnFormsChangedListener(Function1<ArrayList<String>, Unit> listener) {
        this.onFormsChangedListener = listener;
    }

    public void startListening() {
        // Without this guard a second call would post check again and start a second loop.
        if (!listening) {
            listening = true;
            handler.post(check);
        }
    }

    public void stopListening() {
        listening = false;
        // Drops a check that is already posted but has not run yet.
        handler.removeCallbacks(check);
    }

    /**
     * Stops listening and drops the listener, as when the transaction is deleted.
     */
    public void release() {
        stopListening();
        onFormsChangedListener = null;
    }

    /**
     * Links the template's conditionals to the controls and options of the newly created
     * transaction, fills each link's conditionals from its id list and sets the initial results.
     */
    public void initializeConditionals() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = realm.where(Transaction.class).findFirst();
            Template template = realm.where(Template.class).findFirst();
            // An early return skips the initial evaluate as well.
            if (transaction == null || template == null || template.getConditionals() == null) {
                return;
            }
            // If two conditionals share an id, the later one replaces the earlier in this map.
            Map<String, Conditional> conditionalsById = new HashMap<>();
            // Setting sources, lists and flags on managed objects needs a Realm write transaction.
            realm.executeTransaction(r -> {
                for (Conditional conditional : template.getConditionals()) {
                    if (conditional == null) {
                        continue;
                    }
                    conditionalsById.put(conditional.getId(), conditional);
                    linkSource(conditional, transaction);
                }
                // Links are filled only after every conditional is in the map, so a link may name
                // any conditional whatever its position in the template.
                for (Form form : transaction.getForms()) {
                    for (FormControl control : form.getControls()) {
                        fillLink(control.getConditionalLink(), conditionalsById);
                        if (control.getOptions() != null) {
                            for (FormOption option : control.getOptions()) {
                                fillLink(option.getConditionalLink(), conditionalsById);
                            }
                        }
                    }
                }
            });
        }
        // Runs after the Realm above is closed; evaluate opens its own.
        evaluate();
    }

    private void linkSource(Conditional conditional, Transaction transaction) {
        // Cleared first so a conditional whose source has gone ends with no source instead of a
        // stale one.
        conditional.setSourceControl(null);
        conditional.setSourceOption(null);
        // Splits at the first dot only: "color.red" gives control "color" and option "red", and
        // "a.b.c" gives "a" and "b.c"; the form is matched through sourceModule.
        String[] fieldParts = conditional.getSourceField().split("\\.", 2);
        for (Form form : transaction.getForms()) {
            if (!conditional.getSourceModule().equals(form.getKey())) {
                continue;
            }
            for (FormControl control : form.getControls()) {
                if (!fieldParts[0].equals(control.getMappingId())) {
                    continue;
                }
                // The loops never break, so when several controls or options match, the last one
                // wins.
                if (conditional.sourceIsOption()) {
                    if (control.getOptions() != null) {
                        for (FormOption option : control.getOptions()) {
                            if (fieldParts[1].equals(option.getMappingId())) {
                                conditional.setSourceOption(option);
                            }
                        }
                    }
                } else {
                    conditional.setSourceControl(control);
                }
            }
        }
        if (conditional.getSourceControl() == null && conditional.getSourceOption() == null) {
            Timber.i("No source found for conditional %s", conditional.getId());
        }
    }

    private void fillLink(ConditionalLink link, Map<String, Conditional> conditionalsById) {
        if (link == null) {
            return;
        }
        // Cleared so that running this again does not add conditionals a second time.
        link.getConditionals().clear();
        String ids = link.getConditionalsIdList();
        if (ids != null) {
            // Ids are comma-separated and trimmed; for "c1, c2,x" with no conditional x, only c1
            // and c2 are added.
            for (String id : ids.split(",")) {
                Conditional conditional = conditionalsById.get(id.trim());
                if (conditional != null) {
                    link.getConditionals().add(conditional);
                }
            }
        }
        // Nested links are filled the same way, to any depth.
        for (ConditionalLink nested : link.getConditionalLinks()) {
            fillLink(nested, conditionalsById);
        }
        // Computed from the link only after its lists have been rebuilt in this run.
        link.setDependsOnPrePostSource(link.hasPrePostSource());
    }

    /**
     * Works out every conditional and link again and stores the passing state of each control
     * and option. Returns the keys of the forms where a state changed.
     */
    private ArrayList<String> evaluate() {
        ArrayList<String> changedForms = new ArrayList<>();
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = realm.where(Transaction.class).findFirst();
            Template template = realm.where(Template.class).findFirst();
            if (transaction == null || template == null || template.getConditionals() == null) {
                return changedForms;
            }
            realm.executeTransaction(r -> {
                // A condition on an option or control that is itself hidden fails, so the passes
                // are repeated until nothing changes (bounded by the number of conditionals).
                for (int round = 0; round <= template.getConditionals().size(); round++) {
                    boolean changed = false;
                    for (Conditional conditional : template.getConditionals()) {
                        // Flipping when the stored value differs sets it to passesCondition
                        // without writing values that are already right.
                        if (conditional != null && conditional.getPasses() != conditional.passesCondition()) {
                            conditional.setPasses(!conditional.getPasses());
                            changed = true;
                        }
                    }
                    for (Form form : transaction.getForms()) {
                        for (FormControl control : form.getControls()) {
                            // applyLink writes a control's state only when it changes, so
                            // untouched forms stay out of the result.
                            if (applyLink(control.getConditionalLink(), control.isPassingConditions(), control::setPassingConditions)) {
                                changed = true;
                                // Keeps each form key once even when several of its controls or
                                // options change, or change in several rounds.
                                if (!changedForms.contains(form.getKey())) changedForms.add(form.getKey());
                            }
                            if (control.getOptions() != null) {
                                for (FormOption option : control.getOptions()) {
                                    if (applyLink(option.getConditionalLink(), option.isPassingConditions(), option::setPassingConditions)) {
                                        changed = true;
                                        if (!changedForms.contains(form.getKey())) changedForms.add(form.getKey());
                                    }
                                }
                            }
                        }
                    }
                    if (!changed) {
                        break;
                    }
                }
            });
        }
        return changedForms;
    }

    private interface PassingSetter {
        void set(boolean passing);
    }

    /**
     * A null link leaves the state alone and reports no change. Otherwise the link's own result is
     * always stored, while the setter runs and true is returned only when that result differs from
     * the current state.
     */
    private boolean applyLink(ConditionalLink link, boolean currentlyPassing, PassingSetter setter) {
        if (link == null) {
            return false;
        }
        boolean passes = link.passesConditional();
        link.setPasses(passes);
        if (passes != currentlyPassing) {
            setter.set(passes);
            return true;
        }
        return false;
    }
}
