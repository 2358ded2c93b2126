/*
 * Drives the task list, task detail, follow-up detail and the create and filter sheets under
 * Robolectric against a local backend, signed in as one seeded user. Each test begins in signIn,
 * which starts a backend from a patched copy of the seed file, points the SDK at it,
 * authenticates, switches the realm to that user and builds a TasksRepository; stop shuts that
 * backend down afterwards. Suspend repository calls are made from Java through run, which blocks
 * on runBlocking, while screen work done on other threads is waited for with await, which idles
 * the main looper and polls. Lists are force-laid-out at fixed sizes so their child views exist
 * before rows are read or clicked.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvedex.backend.Backend;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.GetAllTasksResponse.TaskResponse;
import com.telvedex.sdk.network.Record360GraphQLApi;
import com.telvedex.sdk.repository.TasksRepository;
import com.telvedex.sdk.repository.UserRepository;
import com.telvedex.sdk.utils.LocalizationUtils;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The task screens against the backend stand-in, as Ann (who has the task feature) signed in. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Started in signIn and stopped in stop for every test, so each test sees the seed's data plus
     * only what it creates itself.
     */
    private Backend backend;
    /**
     * The authenticated user; its auth token goes with every repository call the test makes
     * directly.
     */
    private User user;
    /**
     * Built on the injected GraphQL API and used to create tasks and read them back from the
     * server outside the screens.
     */
    private TasksRepository tasks;

    /**
     * Runs once for the class, before any backend exists; signIn later hands each started
     * backend's own URL to the SDK field.
     */
    @BeforeClass
    public static void baseUrl() {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:1");
    }

    @Before
    public void signIn() throws Throwable {
        // The seed's template field_map is an object, while TransactionManager reads a list of
        // {src, dst} mappings and fails on starting an inspection: this copy carries an empty list.
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(
                new String(java.nio.file.Files.readAllBytes(Paths.get("stubs/backend/seed.json")), "UTF-8")).getAsJsonObject();
        // Only the first workflow is patched; JsonObject.add replaces the existing field_map value
        // with the empty array.
        seed.getAsJsonArray("workflows").get(0).getAsJsonObject().getAsJsonObject("template").add("field_map", new com.google.gson.JsonArray());
        // The patched seed goes to a new temp file, so the seed on disk stays as it is and every
        // test starts from the same data.
        java.nio.file.Path seedCopy = java.nio.file.Files.createTempFile("seed", ".json");
        java.nio.file.Files.write(seedCopy, seed.toString().getBytes("UTF-8"));
        backend = Backend.start(0, seedCopy);
        // The backend's own URL is handed to the SDK before the sign-in components are injected
        // below.
        Record360SDK.baseUrl = backend.baseUrl();
        // As SignInActivity does: UserRepository.authenticate, then RealmManager.switchUser.
        SignInActivity signIn = new SignInActivity();
        // The activity is never started; it only serves as an injection target that supplies the
        // gson, API and realm manager instances.
        AppComponentHolder.getComponent().injectSignInActivity(signIn);
        UserRepository users = new UserRepository(signIn.gson, signIn.record360GraphQLApi);
        // authenticate is a suspend function, so run passes it the continuation and blocks until
        // the user comes back; a failed sign-in is thrown from here and fails the setup.
        user = run(c -> users.authenticate("ann@harbor.example", "harbor-ann-1", c));
        signIn.realmManager.switchUser(user);
        tasks = new TasksRepository(signIn.record360GraphQLApi);
    }

    @After
    public void stop() {
        // Pairs with the start in signIn, so no backend outlives its test.
        backend.stop();
    }

    /**
     * Java form of a suspend call: it receives the continuation and returns either the result or
     * the coroutine suspension marker, which runBlocking then waits on.
     */
    private interface Call<T> {
        Object invoke(Continuation<? super T> continuation) throws Throwable;
    }

    /**
     * Runs the call on a blocking event loop on the calling thread and returns its value; any
     * throwable, checked or not, is rethrown unchanged, because the Kotlin lambda cannot declare
     * checked exceptions.
     */
    private static <T> T run(Call<T> call) throws Throwable {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return call.invoke(continuation);
            } catch (Throwable t) {
                // sneaky always throws, so this throw is never completed; it only lets the lambda
                // compile without a return value on this path.
                throw TasksTest.<RuntimeException>sneaky(t);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E {
        // The cast is erased at runtime, so the original throwable propagates as it is, while
        // callers see only an unchecked type.
        throw (E) t;
    }

    /** Runs the main looper until the condition holds (the screens call the server on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds with 25 ms sleeps, roughly ten seconds plus the looper work, before
        // the test fails; the condition is checked after each idle, so callbacks posted to the
        // main thread land first.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("timed out");
    }

    private static String dueInDays(int days) {
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_YEAR, days);
        // Fixes the time at noon on the local day that many days ahead; for example, days=3 gives
        // noon three days from today, whatever time the test runs.
        due.set(Calendar.HOUR_OF_DAY, 12);
        return LocalizationUtils.getUTCDateStringInServerV2Format(due.getTime());
    }

    private TaskResponse createTask(int assignee, String name, int days) throws Throwable {
        // Creates the task straight on the server, with a fixed description and other fixed
        // arguments, so tests vary only assignee, name and due day; the returned response's id is
        // what the detail tests open.
        return run(c -> tasks.createTask(assignee, "made by the test", dueInDays(days), 5, name, 0, -1, user.getHttpAuthToken(), c));
    }

    private static RecyclerView laidOut(RecyclerView recycler) {
        // Forces a measure and layout at 1080 by 4000 pixels, so a RecyclerView under Robolectric
        // creates child views for the rows that fit.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler;
    }

    /** The task names shown in the list, in order, and the group headers as "#title". */
    private static List<String> rows(RecyclerView recycler) {
        // Laid out again on every call so the rows reflect the adapter's latest data; only rows
        // within the 4000-pixel height are read.
        laidOut(recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            TextView header = row.findViewById(ViewIdResources.header_title);
            // A row with a header title view counts as a group header; any other row must have a
            // title view, or the cast read throws.
            rows.add(header != null ? "#" + header.getText() : ((TextView) row.findViewById(ViewIdResources.title)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listGroupsTasksByDueDateAndFilters() throws Throwable {
        // Two of the tasks are due tomorrow under different assignees and one is due in three
        // days; the assertions treat assignee 42 as the signed-in user, since only its tasks
        // appear under the default filter.
        createTask(42, "Check tyres", 3);
        createTask(43, "Wash van", 1);
        createTask(42, "Top up oil", 1);
        TasksActivity activity = Robolectric.buildActivity(TasksActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIdResources.tasks_recycler);
        // Waits until the background load has reached the adapter and a created task is listed.
        await(() -> list.getAdapter() != null && rows(list).contains("Check tyres"));
        // My tasks (the default filter): Ann's two, grouped under their due days, soonest first.
        List<String> mine = rows(list);
        // The expected shape is tomorrow's header and its one task, then the three-days-ahead
        // header at index 2 and its task at 3, four rows in all.
        assertEquals(List.of("#Tomorrow", "Top up oil"), mine.subList(0, 2));
        assertEquals("Check tyres", mine.get(3));
        assertEquals(4, mine.size());

        // Assignee chip -> sheet -> "All tasks": Bo's task joins tomorrow's group.
        chooseInSheet(activity, 0, "All tasks");
        assertEquals("#Tomorrow", rows(list).get(0));
        // Order inside tomorrow's group is not asserted, only that both tasks follow the header.
        assertTrue(rows(list).subList(1, 3).containsAll(List.of("Top up oil", "Wash van")));
        // Type chip -> "Inspection": none of these is an inspection.
        chooseInSheet(activity, 1, "Inspection");
        assertEquals(View.VISIBLE, activity.findViewById(ViewIdResources.no_tasks_view).getVisibility());
        assertEquals(0, rows(list).size());
        // Tapping the type chip again removes the type filter.
        laidOut(activity.findViewById(ViewIdResources.filter_recycler)).getChildAt(1).performClick();
        assertTrue(rows(list).contains("Wash van"));
        // A due date (what the date sheet reports) keeps that day's tasks only.
        Calendar inThreeDays = Calendar.getInstance();
        inThreeDays.add(Calendar.DAY_OF_YEAR, 3);
        // Calls the screen's date callback directly instead of driving the calendar, then confirms
        // with onDoneChosen.
        activity.onDateFilterChosen(inThreeDays.getTime());
        activity.onDoneChosen();
        // The seed's own tasks may fall on that day too (task 501 is due on 2026-12-20).
        await(() -> !rows(list).contains("Top up oil"));
        // Read only after the wait, because the filtered list reloads off the main thread.
        assertTrue(rows(list).contains("Check tyres"));
        assertFalse(rows(list).contains("Wash van"));
    }

    private static void layOut(android.app.Activity activity) {
        // Lays out the whole window at 1080 by 1920 so the views inside the pager get created and
        // can be found by id.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static TaskDetailActivity openDetail(String taskId) throws InterruptedException {
        Intent intent = new Intent().putExtra("extra.task.id", taskId);
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // Layout runs on every poll because the pager builds its pages only when laid out; loading
        // is done once the page shows a non-empty name.
        await(() -> {
            layOut(activity);
            // The null check keeps the name read from failing before the first page exists.
            return activity.findViewById(ViewIdResources.task_name) != null && !text(activity.findViewById(ViewIdResources.task_detail_view_pager), ViewIdResources.task_name).isEmpty();
        });
        return activity;
    }

    @Test
    public void detailShowsTheTaskAndAddsAComment() throws Throwable {
        // Assigned to 43 rather than the signed-in user, so the assignee shown must come from the
        // server's data.
        TaskResponse created = createTask(43, "Fix mirror", 2);
        TaskDetailActivity activity = openDetail(created.id);
        View pager = activity.findViewById(ViewIdResources.task_detail_view_pager);
        assertEquals("Fix mirror", text(pager, ViewIdResources.task_name));
        assertEquals("made by the test", text(pager, ViewIdResources.task_description));
        assertEquals("Harbor Depot", text(pager, ViewIdResources.location_name));
        assertEquals("Bo Grant", text(pager, ViewIdResources.assignee));

        ((androidx.viewpager2.widget.ViewPager2) pager).setCurrentItem(1, false);
        await(() -> {
            layOut(activity);
            return activity.findViewById(ViewIdResources.new_comment_body) != null;
        });
        ((TextView) activity.findViewById(ViewIdResources.new_comment_body)).setText("Ordered a new one");
        View add = activity.findViewById(ViewIdResources.add_comment_button);
        // Checked before the click, so a disabled button that swallows the click cannot pass
        // silently.
        assertTrue(add.isEnabled());
        add.performClick();
        RecyclerView comments = activity.findViewById(ViewIdResources.comment_recycler);
        // The task was created with no comments, so a count of exactly one shows the new comment
        // arrived.
        await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        assertEquals("Ordered a new one", text(laidOut(comments).getChildAt(0), ViewIdResources.comment_body));
        // Reads the task back from the server to show the comment was sent, not only drawn.
        TaskResponse onServer = run(c -> tasks.getTaskDetail(created.id, user.getHttpAuthToken(), c));
        assertEquals("Ordered a new one", onServer.commentsResponse.comments.get(0).body);
    }

    private TaskResponse onServer(String id) throws Throwable {
        return run(c -> tasks.getTaskDetail(id, user.getHttpAuthToken(), c));
    }

    @Test
    public void completeAndReopenFromTheDetail() throws Throwable {
        TaskResponse created = createTask(42, "Charge battery", 2);
        TaskDetailActivity activity = openDetail(created.id);
        TextView button = activity.findViewById(ViewIdResources.complete_task_button);
        // A new task starts incomplete, so the button offers to complete it.
        assertEquals("Mark as completed", button.getText().toString());

        button.performClick();
        // The label flips only once the server has answered, so the server status is read after
        // this wait.
        await(() -> "Mark as incomplete".equals(((TextView) activity.findViewById(ViewIdResources.complete_task_button)).getText().toString()));
        assertEquals("completed", onServer(created.id).status);

        ((TextView) activity.findViewById(ViewIdResources.complete_task_button)).performClick();
        await(() -> "Mark as completed".equals(((TextView) activity.findViewById(ViewIdResources.complete_task_button)).getText().toString()));
        assertEquals("idle", onServer(created.id).status);
    }

    private static androidx.appcompat.app.AlertDialog latestDialog() {
        // The cast assumes the latest dialog is an AppCompat one, which callers rely on to reach
        // its buttons and title.
        return (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void editedTaskIsSavedOnLeavingAndAnEmptyNameIsRefused() throws Throwable {
        TaskResponse created = createTask(42, "Clean seats", 2);
        TaskDetailActivity activity = openDetail(created.id);
        TextView name = activity.findViewById(ViewIdResources.task_name);

        // One click on priority; the final server check expects high priority after it.
        activity.findViewById(ViewIdResources.priority).performClick();
        // Another location of the company, from the location dialog (its list carries no company).
        Screens.tap(activity.findViewById(ViewIdResources.location_name));
        RecyclerView locations = latestDialog().findViewById(ViewIdResources.dialog_list);
        // Waits for the location list, which loads asynchronously; the seed gives two entries.
        await(() -> locations.getAdapter().getItemCount() == 2);
        clickRow(locations, ViewIdResources.item_title, "Airport Lot");
        // Lets the dialog's choice reach the pager before its location text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Airport Lot", text(activity.findViewById(ViewIdResources.task_detail_view_pager), ViewIdResources.location_name));
        name.setText("");
        // With an empty name, leaving shows the name-required dialog instead of saving; its
        // negative button closes the dialog and leaves the screen open for another edit.
        activity.findViewById(ViewIdResources.up_button).performClick();
        assertEquals("Task name required", text(latestDialog().getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        latestDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        name.setText("Clean front seats");
        activity.findViewById(ViewIdResources.up_button).performClick();
        // With a valid name, leaving asks for confirmation; the positive button saves, and the
        // screen finishes once that is done.
        latestDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        // All three edits reach the server: the name, the priority click and the location chosen
        // in the dialog.
        assertEquals("Clean front seats", onServer(created.id).name);
        assertEquals(Boolean.TRUE, onServer(created.id).isHighPriority);
        assertEquals("Airport Lot", onServer(created.id).location.getName());
    }

    /** Clicks the row of a list that shows this text in the view with this id. */
    private static void clickRow(RecyclerView list, int id, String text) {
        // Only rows inside the laid-out area are searched, and only the first match is clicked.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), id))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail(text + " not listed");
    }

    /** Taps the create sheet's due date row, then this button in the date sheet it opens. */
    private static void tapInDateSheet(TaskCreateBottomSheetFragment sheet, int button) {
        // Each click is followed by an idle, so the date sheet is added and its choice delivered
        // before the caller reads the create sheet.
        sheet.requireView().findViewById(ViewIdResources.due_date_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DateSelectorSheetFragment) sheet.getChildFragmentManager().findFragmentByTag("Due Date Sheet"))
                .requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createSheetRefusesAMissingNameOrAClearedDueDateThenCreatesTheTask() throws Throwable {
        TasksActivity activity = Robolectric.buildActivity(TasksActivity.class).setup().get();
        activity.findViewById(ViewIdResources.add_task_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TaskCreateBottomSheetFragment sheet = (TaskCreateBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.telvedex.sdk.task.create.fragment");
        View view = sheet.requireView();

        // With nothing filled in, the name check fires first, as the asserted message shows.
        view.findViewById(ViewIdResources.create_button).performClick();
        assertEquals(activity.getString(com.telvedex.sdk.StringResources.name_required_task_create),
                text(latestDialog().getWindow().getDecorView(), android.R.id.message));
        latestDialog().dismiss();

        ((TextView) view.findViewById(ViewIdResources.task_name)).setText("Refill washer fluid");
        // Done with the sheet's default date fills the due date row.
        tapInDateSheet(sheet, ViewIdResources.done_button);
        assertFalse(text(view, ViewIdResources.due_date).isEmpty());
        // The date sheet reopened and cleared: the row shows its hint again, and creating asks for a date.
        tapInDateSheet(sheet, ViewIdResources.clear_button);
        assertEquals("", text(view, ViewIdResources.due_date));
        view.findViewById(ViewIdResources.create_button).performClick();
        assertEquals(activity.getString(com.telvedex.sdk.StringResources.due_date_required_create_task),
                text(latestDialog().getWindow().getDecorView(), android.R.id.message));
        latestDialog().dismiss();
        tapInDateSheet(sheet, ViewIdResources.done_button);
        // The assignee dialog lists three people once loaded.
        view.findViewById(ViewIdResources.assignee_view).performClick();
        RecyclerView assignees = latestDialog().findViewById(ViewIdResources.dialog_list);
        await(() -> assignees.getAdapter().getItemCount() == 3);
        // clickRow fails the test if that assignee is not among the laid-out rows.
        clickRow(assignees, ViewIdResources.item_title, "Ann Lee");
        assertEquals("Ann Lee", text(view, ViewIdResources.assignee_name));

        view.findViewById(ViewIdResources.create_button).performClick();
        RecyclerView list = activity.findViewById(ViewIdResources.tasks_recycler);
        // Either state means the sheet has left the activity after the create call.
        await(() -> sheet.isRemoving() || !sheet.isAdded());
        // Created on the server, assigned to Ann: the reloaded list (my tasks) shows it.
        await(() -> list.getAdapter() != null && rows(list).contains("Refill washer fluid"));
    }

    @Test
    public void followUpTaskIsEditedAndAnEmptyNameRefused() throws Throwable {
        // An inspection in progress with one follow-up task, as the completion module's create sheet leaves it.
        TaskCreateBottomSheetFragment injected = new TaskCreateBottomSheetFragment();
        // The fragment is never shown; it only supplies injected TransactionManager and
        // RealmManager instances.
        AppComponentHolder.getComponent().injectTaskCreateBottomSheetFragment(injected);
        com.telvedex.sdk.manager.TransactionManager transactions = injected.transactionManager;
        try (io.realm.Realm realm = injected.realmManager.openRealm()) {
            // The transaction must exist before addFollowUpTask adds the task to it; the workflow
            // id comes from the signed-in user.
            transactions.createTransaction("TRK-1001", false, false, null, List.of("LB1", "F1", "M1", "PF1", "C1"), realm, user.getWorkflowId(), null);
        }
        // f-1 is the id the detail screen is opened with below.
        transactions.addFollowUpTask(new com.telvedex.sdk.model.Task("f-1", "Fix latch", 1001, "TRK-1001", 5, "Harbor Depot",
                "Rear door", 43, "Bo Grant", dueInDays(2), false, false));

        Intent intent = new Intent().putExtra("FOLLOW_UP_TASK_ID", "f-1");
        FollowUpTaskDetailActivity activity = Robolectric.buildActivity(FollowUpTaskDetailActivity.class, intent).setup().get();
        // One idle lets the screen's start-up work fill the fields before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(ViewIdResources.task_name_layout)).getEditText();
        assertEquals("Fix latch", name.getText().toString());
        assertEquals("Bo Grant", text(activity.getWindow().getDecorView(), ViewIdResources.assignee));

        name.setText("");
        // With an empty name, the up button shows the name-required message and the screen stays
        // open after the dismiss.
        activity.findViewById(ViewIdResources.up_button).performClick();
        assertEquals(activity.getString(com.telvedex.sdk.StringResources.name_required_task_create),
                text(latestDialog().getWindow().getDecorView(), android.R.id.message));
        latestDialog().dismiss();
        assertTrue(!activity.isFinishing());

        name.setText("Fix rear latch");
        // With a name, the up button finishes at once and the edit sits in the locally stored
        // follow-up task, with no server call to wait for.
        activity.findViewById(ViewIdResources.up_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("Fix rear latch", transactions.getFollowUpTasks().first().getName());
    }

    @Test
    public void sheetsOpenWhenTheScreenIsRecreatedKeepTheirKindAndReportTheChoice() throws Throwable {
        // The controller is kept so the same screen can be recreated twice, as a rotation would.
        ActivityController<TasksActivity> controller = Robolectric.buildActivity(TasksActivity.class).setup();
        // The due date filter sheet, open while the screen is recreated (a rotation).
        RecyclerView chips = controller.get().findViewById(ViewIdResources.filter_recycler);
        String dueDate = controller.get().getString(com.telvedex.sdk.StringResources.due_date);
        // Three chips are expected; the third is the due date chip, whose title is the plain
        // due_date label until a date is chosen.
        await(() -> laidOut(chips).getChildCount() == 3);
        Screens.tap(chips.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity from saved state, so the sheet opened above comes back
        // attached to the new instance.
        TasksActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        FilterBottomSheetFragment filterSheet = (FilterBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.telvedex.sdk.task.filter.fragment");
        // The restored sheet is still the date kind, since it has the calendar view.
        assertNotNull(filterSheet.requireView().findViewById(ViewIdResources.calendar));
        Screens.tap(filterSheet.requireView().findViewById(ViewIdResources.done_button));
        shadowOf(Looper.getMainLooper()).idle();
        // chips still refers to the destroyed instance; its title stays the plain label while the
        // new screen's chip changes, which shows the restored sheet reports to the new activity.
        assertEquals(dueDate, text(chips.getChildAt(2), ViewIdResources.filter_title));
        assertFalse(text(laidOut(activity.findViewById(ViewIdResources.filter_recycler)).getChildAt(2), ViewIdResources.filter_title).equals(dueDate));

        // The create sheet's date sheet, open while the screen is recreated: Done still fills the due date.
        Screens.tap(activity.findViewById(ViewIdResources.add_task_button));
        shadowOf(Looper.getMainLooper()).idle();
        TaskCreateBottomSheetFragment sheet = (TaskCreateBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.telvedex.sdk.task.create.fragment");
        Screens.tap(sheet.requireView().findViewById(ViewIdResources.due_date_view));
        shadowOf(Looper.getMainLooper()).idle();
        // The date sheet is open inside the create sheet when this recreation happens, so both are
        // restored and found again by tag.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        sheet = (TaskCreateBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("com.telvedex.sdk.task.create.fragment");
        Screens.tap(((DateSelectorSheetFragment) sheet.getChildFragmentManager().findFragmentByTag("Due Date Sheet"))
                .requireView().findViewById(ViewIdResources.done_button));
        shadowOf(Looper.getMainLooper()).idle();
        // Done on the restored date sheet still fills the restored create sheet's due date.
        assertFalse(text(sheet.requireView(), ViewIdResources.due_date).isEmpty());
    }

    /** Taps the filter chip at index, then the option with this label in the sheet it opens, then Done. */
    private static void chooseInSheet(TasksActivity activity, int chip, String option) {
        // The sheet is found by tag, so the idle after the chip click must have added it first.
        laidOut(activity.findViewById(ViewIdResources.filter_recycler)).getChildAt(chip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterBottomSheetFragment sheet = (FilterBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.telvedex.sdk.task.filter.fragment");
        // The sheet's own list reuses the filter_recycler id, so it is searched inside the sheet's
        // view, not in the activity.
        RecyclerView options = laidOut(sheet.requireView().findViewById(ViewIdResources.filter_recycler));
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView label = options.getChildAt(i).findViewById(ViewIdResources.label);
            // Clicks every option whose label matches, not just the first.
            if (label.getText().toString().equals(option)) options.getChildAt(i).performClick();
        }
        sheet.requireView().findViewById(ViewIdResources.done_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
