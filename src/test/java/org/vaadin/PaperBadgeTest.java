/*
 * Unit tests for PaperBadge and BadgeExtension against a bare UI with no running server. They
 * check the label and icon attribute, how attachment and the for attribute follow the anchor,
 * removal, queuing of the client-side position update, the size and margin CSS variables, and the
 * extension's child layout and visibility toggling.
 */
package org.vaadin;

import com.vaadin.flow.component.UI;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.icon.VaadinIcon;
import com.vaadin.flow.dom.Style;
import com.vaadin.flow.server.VaadinSession;
import org.junit.Test;

import java.util.Optional;

import static org.junit.Assert.*;

public class PaperBadgeTest {

    /**
     * JUnit 4 makes a new test instance per test method, so each test gets a fresh UI and
     * attachments do not carry over between tests.
     */
    private final UI ui = new UI();

    private static Button button(String id) {
        Button button = new Button();
        button.setId(id);
        return button;
    }

    @Test
    public void label() {
        PaperBadge badge = new PaperBadge();
        badge.setLabel("3");
        assertEquals("3", badge.getLabel());
    }

    @Test
    public void icon() {
        PaperBadge badge = new PaperBadge();
        badge.setIcon(VaadinIcon.BELL);
        assertEquals("vaadin:bell", badge.getElement().getAttribute("icon"));
    }

    @Test
    public void anchorAttachDetachAndReplace() {
        Button first = button("first");
        PaperBadge badge = new PaperBadge(first);
        // The badge takes its for attribute from the anchor id and is expected to be attached only
        // while the anchor is.
        assertEquals("first", badge.getElement().getAttribute("for"));
        assertFalse(badge.getUI().isPresent());
        ui.add(first);
        assertEquals(Optional.of(ui), badge.getUI());
        ui.remove(first);
        assertFalse(badge.getUI().isPresent());

        try {
            // A new button with no id that is not attached is expected to be rejected, and the
            // checks below show the first anchor stays in place.
            badge.setAnchor(new Button());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        ui.add(first);
        assertEquals("first", badge.getElement().getAttribute("for"));
        assertTrue(badge.getUI().isPresent());

        Button second = button("second");
        ui.add(second);
        badge.setAnchor(second);
        assertEquals("second", badge.getElement().getAttribute("for"));
        assertTrue(badge.getUI().isPresent());
        // After switching anchors, re-adding the old anchor must not bring the badge back, so the
        // badge no longer tracks the first button.
        ui.remove(second);
        ui.remove(first);
        ui.add(first);
        assertFalse(badge.getUI().isPresent());
    }

    @Test
    public void remove() {
        Button anchor = button("anchor");
        ui.add(anchor);
        PaperBadge badge = new PaperBadge(anchor);
        badge.remove();
        assertFalse(badge.getUI().isPresent());
        ui.remove(anchor);
        ui.add(anchor);
        assertFalse(badge.getUI().isPresent());
        // A second remove on an already detached badge is expected to run without throwing.
        badge.remove();
    }

    @Test
    public void updatePosition() {
        // Gives the UI a session that always reports holding the lock, so queued work can run
        // without a real server.
        ui.getInternals().setSession(new VaadinSession(null) {
            @Override
            public boolean hasLock() {
                return true;
            }
        });
        PaperBadge badge = new PaperBadge();
        ui.add(badge);
        badge.updatePosition();
        // Runs the work queued for the client response; the JavaScript call only appears among the
        // pending invocations after this.
        ui.getInternals().getStateTree().runExecutionsBeforeClientResponse();
        assertTrue(ui.getInternals().dumpPendingJavaScriptInvocations().stream()
                .anyMatch(call -> call.getInvocation().getExpression().contains("updatePosition")));
    }

    @Test
    public void sizeAndMargins() {
        PaperBadge badge = new PaperBadge();
        badge.setWidth("1px");
        badge.setHeight("2px");
        badge.setBadgeMarginLeft("3px");
        badge.setBadgeMarginBottom("4px");
        Style style = badge.getElement().getStyle();
        assertEquals("1px", style.get("--paper-badge-width"));
        assertEquals("2px", style.get("--paper-badge-height"));
        assertEquals("3px", style.get("--paper-badge-margin-left"));
        assertEquals("4px", style.get("--paper-badge-margin-bottom"));
    }

    @Test
    public void badgeExtension() {
        Button anchor = new Button();
        BadgeExtension<Button> extension = new BadgeExtension<>(anchor);
        // The extension's own element wraps the anchor as its first child and the badge as its
        // second.
        assertEquals(anchor.getElement(), extension.getElement().getChild(0));
        assertEquals(extension.getBadge().getElement(), extension.getElement().getChild(1));
        extension.hideBadge();
        assertFalse(extension.getBadge().isVisible());
        extension.showBadge();
        assertTrue(extension.getBadge().isVisible());
    }
}
