/*
 * Wraps a given component and a new paper badge side by side in a single div, so the pair is
 * placed as one component, while hiding and showing the badge only toggles its visibility.
 */
package org.vaadin;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.Composite;
import com.vaadin.flow.component.html.Div;

public class BadgeExtension<T extends Component> extends Composite<Div> {

    private T anchor;
    private PaperBadge badge;

    public BadgeExtension(T anchor) {
        this.anchor = anchor;
        badge = new PaperBadge();
        getContent().add(anchor, badge);
    }

    public PaperBadge getBadge() {
        return badge;
    }

    public T getAnchor() {
        return anchor;
    }

    public void hideBadge() {
        badge.setVisible(false);
    }

    public void showBadge() {
        badge.setVisible(true);
    }
}
