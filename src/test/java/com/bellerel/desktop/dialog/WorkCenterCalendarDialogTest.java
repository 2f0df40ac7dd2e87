/*
 * Drives the workstation calendar screen on the Swing event thread as a user would, then checks
 * the result on the server. Each test opens a fresh WorkCenterCalendarDialog2. It then presses the
 * add button or a row's Edit or Delete button and fills the form that appears. The entries are
 * read back through the workstation web service, filtered by a reference unique to the test.
 * Anything that opens a modal form or message is posted with invokeLater, because invokeAndWait
 * would block until that window closed. settle() flushes the queue before anything is read back.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.TerminalTestSupport.answerOptionPane;
import static com.bellerel.desktop.TerminalTestSupport.awaitWindow;
import static com.bellerel.desktop.TerminalTestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.pagination.ui.DynamicTableModel;
import com.bellerel.desktop.webservice.ShiftWebService;
import com.bellerel.desktop.webservice.WorkstationWebService;
import com.bellerel.dto.ResponseShiftDto;
import com.bellerel.dto.workCenterCalendar.RequestWorkCenterCalendarFilterDto;
import com.bellerel.dto.workCenterCalendar.ResponseWorkCenterCalendarDto;
import com.github.lgooddatepicker.components.DateTimePicker;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J24: calendar entries of workstation 1 added, edited, cut and deleted through
 * WorkCenterCalendarDialog2 and the WorkCenterCalendarDialog / EditCalendarDialog forms it opens,
 * read back from the REST stand-in.
 */
@Timeout(60)
class WorkCenterCalendarDialogTest {

    /**
     * Every entry the tests create starts on or after this day, and times are built from it with
     * atTime, e.g. DAY.atTime(8, 0) for 08:00 that day.
     */
    private static final LocalDate DAY = LocalDate.of(2031, 3, 10);

    /**
     * Built before each test and disposed after it, so no table state carries over between tests.
     */
    private WorkCenterCalendarDialog2 screen;

    @BeforeAll
    static void startTerminal() throws Exception {
        // Runs once for the class, before any screen is built or any web service is called.
        TerminalTestSupport.start();
    }

    @BeforeEach
    void openScreen() throws Exception {
        // Built on the event thread; invokeAndWait returns only after the constructor has run, so
        // screen is set when the test body starts.
        EventQueue.invokeAndWait(() -> screen = new WorkCenterCalendarDialog2(null));
    }

    @AfterEach
    void closeScreen() throws Exception {
        // Disposed on the event thread, the same thread that built it.
        EventQueue.invokeAndWait(() -> screen.dispose());
    }

    @Test
    void addsEditsAndDeletesAnEntry() throws Exception {
        // The nanoTime suffix keeps this test's entries apart from others, since entries(ref)
        // matches on the reference alone.
        String ref = "J24-" + System.nanoTime();
        ResponseWorkCenterCalendarDto added = add(ref, DAY.atTime(8, 0), DAY.atTime(16, 0));
        assertEquals(date(DAY.atTime(8, 0)), added.getStartTime());
        assertEquals(date(DAY.atTime(16, 0)), added.getEndTime());
        assertEquals("WS-01", added.getWorkStationName());

        // Moves both ends in by an hour, so 08:00–16:00 becomes 09:00–15:00; picker 0 is the start
        // and picker 1 the end, counted in component order.
        edit(added, form -> {
            setPicker(form, 0, DAY.atTime(9, 0));
            setPicker(form, 1, DAY.atTime(15, 0));
            click(form, "Save");
        });
        ResponseWorkCenterCalendarDto edited = single(ref);
        // The same id shows the edit changed the stored entry in place instead of making a new
        // one.
        assertEquals(added.getWorkCenterCalendarId(), edited.getWorkCenterCalendarId());
        assertEquals(date(DAY.atTime(9, 0)), edited.getStartTime());
        assertEquals(date(DAY.atTime(15, 0)), edited.getEndTime());

        // Delete asks for confirmation in an option pane; pressRowButton posts the click with
        // invokeLater, so this thread stays free to answer it.
        pressRowButton(edited, "Delete");
        answerOptionPane(JOptionPane.YES_OPTION);
        settle();
        // Checked on the server and in the table model, so a row left behind in the table also
        // fails the test.
        assertTrue(entries(ref).isEmpty());
        assertFalse(shownIds().contains(edited.getWorkCenterCalendarId()));
    }

    /** Remove mode of EditCalendarDialog: the chosen range or shift is cut out of the entry. */
    @Nested
    class RangeEdits {

        @Test
        void aRangeInsideTheEntrySplitsItInTwo() throws Exception {
            String ref = "J24-split-" + System.nanoTime();
            ResponseWorkCenterCalendarDto entry = add(ref, DAY.atTime(8, 0), DAY.atTime(16, 0));
            // Cutting 11:00–12:30 out of 08:00–16:00 should leave 08:00–11:00 and 12:30–16:00;
            // entries() sorts by startTime, so get(0) is the earlier piece.
            removeByTime(entry, DAY.atTime(11, 0), DAY.atTime(12, 30));

            List<ResponseWorkCenterCalendarDto> parts = entries(ref);
            assertEquals(2, parts.size());
            assertEquals(date(DAY.atTime(8, 0)), parts.get(0).getStartTime());
            assertEquals(date(DAY.atTime(11, 0)), parts.get(0).getEndTime());
            assertEquals(date(DAY.atTime(12, 30)), parts.get(1).getStartTime());
            assertEquals(date(DAY.atTime(16, 0)), parts.get(1).getEndTime());
        }

        @Test
        void aRangeOverOneEndShortensTheEntry() throws Exception {
            String ref = "J24-short-" + System.nanoTime();
            ResponseWorkCenterCalendarDto entry = add(ref, DAY.atTime(8, 0), DAY.atTime(16, 0));
            // The cut 14:00–18:00 runs past the entry's end at 16:00, so a single entry
            // 08:00–14:00 should remain.
            removeByTime(entry, DAY.atTime(14, 0), DAY.atTime(18, 0));

            ResponseWorkCenterCalendarDto left = single(ref);
            assertEquals(date(DAY.atTime(8, 0)), left.getStartTime());
            assertEquals(date(DAY.atTime(14, 0)), left.getEndTime());
        }

        @Test
        void aShiftIsCutOnTheDayTheEntryStarts() throws Exception {
            // The first shift of plant 1; its end is turned into a local time of day in the system
            // zone with the seconds dropped, the form in which it is compared below.
            ResponseShiftDto shift = ShiftWebService.getInstance().getShiftListByPlantId(1).get(0);
            LocalTime shiftEnd = LocalDateTime.ofInstant(shift.getEndTime().toInstant(), ZoneId.systemDefault())
                    .toLocalTime().withSecond(0);
            String ref = "J24-shift-" + System.nanoTime();
            // A two-day entry from midnight to midnight, so the whole first day is inside it.
            ResponseWorkCenterCalendarDto entry = add(ref, DAY.atStartOfDay(), DAY.plusDays(2).atStartOfDay());

            edit(entry, form -> {
                // Remove mode is switched on by the first button found reading "[ ] Remove" or
                // "Remove".
                click(form, "[ ] Remove", "Remove");
                // Matched by prefix, so any text after the shift name on the button does not
                // matter.
                JButton shiftButton = find(form.getContentPane(), JButton.class,
                        b -> b.getText().startsWith(shift.getShiftName()));
                shiftButton.doClick();
                // confirm rather than click, because more than one button may read Remove; confirm
                // presses the last one found.
                confirm(form, "Remove");
            });

            // The entry should now start at that shift's end on DAY and still end two days later,
            // so the cut covers everything before the shift end.
            ResponseWorkCenterCalendarDto left = single(ref);
            assertEquals(date(DAY.atTime(shiftEnd)), left.getStartTime());
            assertEquals(date(DAY.plusDays(2).atStartOfDay()), left.getEndTime());
        }

        /**
         * Opens the entry's edit form, chooses remove mode and the time-range option, sets the
         * range to cut out and confirms it.
         */
        private void removeByTime(ResponseWorkCenterCalendarDto entry, LocalDateTime from, LocalDateTime until)
                throws Exception {
            edit(entry, form -> {
                click(form, "[ ] Remove", "Remove");
                click(form, "By Time Range");
                setPicker(form, 0, from);
                setPicker(form, 1, until);
                confirm(form, "Remove");
            });
        }
    }

    @Test
    void anEndBeforeTheStartIsRefused() throws Exception {
        String ref = "J24-refused-" + System.nanoTime();
        // invokeLater because pressing + opens a modal form; awaitWindow then waits on this thread
        // until the form is shown.
        EventQueue.invokeLater(this::pressAdd);
        WorkCenterCalendarDialog form = awaitWindow(WorkCenterCalendarDialog.class);
        EventQueue.invokeAndWait(() -> {
            // The first text field not inside a date-time picker receives the reference;
            // isInPicker skips the pickers' own text fields.
            find(form.getContentPane(), JTextField.class, f -> !isInPicker(f)).setText(ref);
            setPicker(form, 0, DAY.atTime(16, 0));
            setPicker(form, 1, DAY.atTime(8, 0));
        });
        // Posted with invokeLater because the refusal message is modal; answerOptionPane returns
        // its text and presses OK.
        EventQueue.invokeLater(() -> click(form, "Save"));
        assertEquals("End Time must be after Start Time.", answerOptionPane(JOptionPane.OK_OPTION));
        settle();
        // The form must still be open after the refusal, so it is cancelled here; the empty lookup
        // then shows nothing was stored.
        assertTrue(form.isShowing());
        EventQueue.invokeAndWait(() -> click(form, "Cancel"));
        settle();
        assertTrue(entries(ref).isEmpty());
    }

    // ---------------------------------------------------------------- driving the screens

    private interface FormStep {
        /**
         * Called on the event thread from edit(), which wraps any checked exception it throws.
         */
        void fill(JDialog form) throws Exception;
    }

    /** Add: the table's add button, the new-entry form filled and saved; answers the stored entry. */
    private ResponseWorkCenterCalendarDto add(String ref, LocalDateTime start, LocalDateTime end) throws Exception {
        EventQueue.invokeLater(this::pressAdd);
        WorkCenterCalendarDialog form = awaitWindow(WorkCenterCalendarDialog.class);
        EventQueue.invokeAndWait(() -> {
            find(form.getContentPane(), JTextField.class, f -> !isInPicker(f)).setText(ref);
            setPicker(form, 0, start);
            setPicker(form, 1, end);
            // Save is pressed in the same event-thread task that filled the form, so no other
            // event runs in between.
            click(form, "Save");
        });
        // Lets the save and the table reload queued behind it run before the server and the table
        // are read.
        settle();
        ResponseWorkCenterCalendarDto entry = single(ref);
        // The new id must also appear in the screen's table, not only on the server.
        assertTrue(shownIds().contains(entry.getWorkCenterCalendarId()));
        return entry;
    }

    /** Edit: the row's Edit button, then the steps on the EditCalendarDialog it opens. */
    private void edit(ResponseWorkCenterCalendarDto entry, FormStep steps) throws Exception {
        // pressRowButton only posts the click, and awaitWindow waits for the modal form that click
        // opens.
        pressRowButton(entry, "Edit");
        EditCalendarDialog form = awaitWindow(EditCalendarDialog.class);
        EventQueue.invokeAndWait(() -> {
            try {
                // A Runnable cannot throw checked exceptions, so they are rethrown wrapped and
                // invokeAndWait reports them as an InvocationTargetException.
                steps.fill(form);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        settle();
    }

    private void pressAdd() {
        // The add button is the one whose text is exactly "+".
        find(screen.getContentPane(), JButton.class, b -> "+".equals(b.getText())).doClick();
    }

    private void pressRowButton(ResponseWorkCenterCalendarDto entry, String text) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // Rows are matched by id through the model, and the model row is turned into a view
            // index before editing starts. This way sorting or filtering the view does not pick
            // the wrong row. Column 0's editor holds the row buttons.
            JTable table = find(screen.getContentPane(), JTable.class, t -> true);
            DynamicTableModel<?> model = (DynamicTableModel<?>) table.getModel();
            for (int row = 0; row < model.getRowCount(); row++) {
                if (entry.getWorkCenterCalendarId().equals(((ResponseWorkCenterCalendarDto) model.getRow(row)).getWorkCenterCalendarId())) {
                    table.editCellAt(table.convertRowIndexToView(row), 0);
                    // the buttons show icons; their tooltips name them ("Edit this calendar entry")
                    JButton button = find((Container) table.getEditorComponent(), JButton.class,
                            b -> b.getToolTipText() != null && b.getToolTipText().startsWith(text));
                    // a button can be clicked on screen only if its middle lies in the cell
                    assertTrue(new Rectangle(table.getEditorComponent().getSize()).contains(button.getBounds().getCenterX(), button.getBounds().getCenterY()), text + " outside its cell");
                    // Posted rather than run here, because the click opens a modal form or
                    // confirmation that would block this event-thread task.
                    EventQueue.invokeLater(button::doClick);
                    return;
                }
            }
            // Reached only when no model row carries the entry's id.
            throw new AssertionError("entry " + entry.getWorkCenterCalendarId() + " not in the table");
        });
    }

    private List<Integer> shownIds() throws Exception {
        // Settles first so a reload queued by a save or delete has finished; ids come back in
        // model order.
        settle();
        JTable table = find(screen.getContentPane(), JTable.class, t -> true);
        DynamicTableModel<?> model = (DynamicTableModel<?>) table.getModel();
        List<Integer> ids = new java.util.ArrayList<>();
        EventQueue.invokeAndWait(() -> {
            for (int row = 0; row < model.getRowCount(); row++) {
                ids.add(((ResponseWorkCenterCalendarDto) model.getRow(row)).getWorkCenterCalendarId());
            }
        });
        return ids;
    }

    /** Presses the form's own confirm button (the last button with the text: the button bar comes last). */
    private static void confirm(JDialog form, String text) {
        List<JButton> matches = new java.util.ArrayList<>();
        collectButtons(form.getRootPane(), text, matches);
        // Fails with an index error when no button has the text, since size() - 1 is then -1.
        matches.get(matches.size() - 1).doClick();
    }

    /**
     * Walks children depth-first in the order they were added, so buttons added later, such as a
     * bottom button bar, end up later in matches.
     */
    private static void collectButtons(Container container, String text, List<JButton> matches) {
        for (java.awt.Component child : container.getComponents()) {
            if (child instanceof JButton && text.equals(((JButton) child).getText())) {
                matches.add((JButton) child);
            } else if (child instanceof Container) {
                collectButtons((Container) child, text, matches);
            }
        }
    }

    /**
     * Texts are tried in order and only the first button found is pressed; if none exists the test
     * fails naming all of them.
     */
    private static void click(JDialog form, String... texts) {
        for (String text : texts) {
            JButton button = find(form.getRootPane(), JButton.class, b -> text.equals(b.getText()));
            if (button != null) {
                button.doClick();
                return;
            }
        }
        throw new AssertionError("no button " + String.join("/", texts));
    }

    /** Sets the n-th date-time picker of the form. */
    private static void setPicker(JDialog form, int index, LocalDateTime value) {
        // Pickers are counted depth-first over the whole content pane, so index 0 and 1 are the
        // first two in component order.
        List<DateTimePicker> pickers = new java.util.ArrayList<>();
        collect(form.getContentPane(), pickers);
        pickers.get(index).setDateTimeStrict(value);
    }

    private static void collect(Container container, List<DateTimePicker> pickers) {
        for (java.awt.Component child : container.getComponents()) {
            if (child instanceof DateTimePicker) {
                pickers.add((DateTimePicker) child);
            } else if (child instanceof Container) {
                collect((Container) child, pickers);
            }
        }
    }

    private static boolean isInPicker(java.awt.Component component) {
        // Walks up the parent chain, so a component nested at any depth inside a picker counts.
        for (java.awt.Component c = component; c != null; c = c.getParent()) {
            if (c instanceof DateTimePicker) {
                return true;
            }
        }
        return false;
    }

    /** Lets the queued event-thread work (saves, reloads) finish. */
    private static void settle() throws Exception {
        // Each empty task returns only after everything queued before it has run, so work that
        // queues further work gets three rounds to finish.
        for (int i = 0; i < 3; i++) {
            EventQueue.invokeAndWait(() -> { });
        }
    }

    // ---------------------------------------------------------------- reading back

    private static List<ResponseWorkCenterCalendarDto> entries(String ref) throws Exception {
        // Filtered on the server by workstation 1 and sorted by startTime; the reference is
        // matched here on the returned content.
        RequestWorkCenterCalendarFilterDto filter = new RequestWorkCenterCalendarFilterDto();
        filter.setWorkStationId(1);
        filter.setOrderByProperty("startTime");
        return WorkstationWebService.getInstance().filterWorkCenterCalendar(filter).getContent().stream()
                .filter(e -> ref.equals(e.getCalendarReferenceId())).collect(Collectors.toList());
    }

    private static ResponseWorkCenterCalendarDto single(String ref) throws Exception {
        List<ResponseWorkCenterCalendarDto> found = entries(ref);
        // Fails with the reference in the message on zero or several matches, e.g. when an edit
        // split the entry unexpectedly.
        assertEquals(1, found.size(), "entries " + ref);
        return found.get(0);
    }

    private static Date date(LocalDateTime value) {
        // Uses the system default zone, the same zone used to turn the shift end into a local
        // time.
        return Date.from(value.atZone(ZoneId.systemDefault()).toInstant());
    }
}
