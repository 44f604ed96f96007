/*
 * Wraps the paper-badge web component, which places itself over the element whose id is in its for
 * attribute. setAnchor points the badge at a component and ties the badge's presence in the UI to
 * that component's attach and detach events, and remove undoes that link. The remaining setters
 * write attributes or CSS custom properties onto the element.
 */
package org.vaadin;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasStyle;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.component.dependency.JsModule;
import com.vaadin.flow.component.dependency.NpmPackage;
import com.vaadin.flow.component.icon.VaadinIcon;
import com.vaadin.flow.shared.Registration;

@Tag("paper-badge")
@NpmPackage(value = "@polymer/paper-badge", version = "3.1.0")
@JsModule("@polymer/paper-badge/paper-badge.js")
public class PaperBadge extends Component implements HasStyle {

    private Component anchor;

    private Registration attachRegistration;
    private Registration detachRegistration;

    public PaperBadge() {
    }

    public PaperBadge(Component anchor) {
        setAnchor(anchor);
    }

    public void setLabel(String label) {
        getElement().setAttribute("label", label);
    }

    public String getLabel() {
        return getElement().getAttribute("label");
    }

    public void setIcon(VaadinIcon icon) {
        getElement().setAttribute("icon", icon.create().getElement().getAttribute("icon"));
    }

    public void updatePosition() {
        getElement().callFunction("updatePosition");
    }

    public void setAnchor(Component anchor) {
        // The for attribute needs the anchor's id, so an anchor without one is rejected before any
        // state changes.
        if (!anchor.getId().isPresent()) {
            throw new IllegalArgumentException("Anchor needs an ID.");
        }
        // Clears the listeners and UI membership of any earlier anchor, so a second call does not
        // keep the first anchor's listeners.
        remove();
        this.anchor = anchor;
        getElement().setAttribute("for", anchor.getId().get());
        attachRegistration = anchor.addAttachListener(attachEvent -> {
            attachEvent.getUI().add(this);
        });
        detachRegistration = anchor.addDetachListener(detachEvent -> {
            detachEvent.getUI().remove(this);
        });
        // Covers an anchor that is already attached, whose attach event fired before the listener
        // was added.
        anchor.getUI().ifPresent(ui -> ui.add(this));
    }

    public void setWidth(String width) {
        getElement().getStyle().set("--paper-badge-width", width);
    }

    public void setHeight(String height) {
        getElement().getStyle().set("--paper-badge-height", height);
    }

    public void setBadgeMarginLeft(String left) {
        getElement().getStyle().set("--paper-badge-margin-left", left);
    }

    public void setBadgeMarginBottom(String bottom) {
        getElement().getStyle().set("--paper-badge-margin-bottom", bottom);
    }

    public void remove() {
        // A null anchor means nothing is registered, so remove does nothing before setAnchor or
        // when called twice.
        if (anchor != null) {
            this.anchor = null;
            attachRegistration.remove();
            detachRegistration.remove();
            getUI().ifPresent(ui -> ui.remove(this));
        }
    }
}
