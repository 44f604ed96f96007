/*
 * Builds a demo route at the root path with two badged buttons: a messages button labelled "4" by
 * a separate PaperBadge, and an alerts button wrapped in a BadgeExtension whose bell badge is
 * shown or hidden on each click.
 */
package org.vaadin;

import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.icon.VaadinIcon;
import com.vaadin.flow.component.orderedlayout.VerticalLayout;
import com.vaadin.flow.router.Route;

@Route("")
public class ExampleView extends VerticalLayout {

    public ExampleView() {
        Button messages = new Button("Messages");
        messages.setId("messages-button");
        new PaperBadge(messages).setLabel("4");

        BadgeExtension<Button> alerts = new BadgeExtension<>(new Button("Alerts"));
        alerts.getBadge().setIcon(VaadinIcon.BELL);
        alerts.getAnchor().addClickListener(event -> {
            if (alerts.getBadge().isVisible()) {
                alerts.hideBadge();
            } else {
                alerts.showBadge();
            }
        });
        add(messages, alerts);
    }
}
