/*
 * Describes a component view model made of an HtmlLabelViewModel title and a switch control, with
 * setters that change the switch's on and enabled states after creation. The nested Context
 * carries the title text and the initial switch states; it is filled once through its Builder and
 * then only read, for use when an implementation is initialized.
 */
package com.pelranex.viewmodel.components;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

public interface LabeledSwitchViewModel extends ComponentViewModel {
    SwitchViewModel getSwitchControl();
    HtmlLabelViewModel getTitle();
    void setSwitchIsOn(Boolean isOn);
    void setSwitchEnabled(Boolean isEnabled);

    /**
     * Immutable once built: build() copies the builder's current values into final fields, so
     * later builder calls do not alter a Context already built. Any value never set stays null.
     */
    class Context {
        private final String title;
        private final Boolean isOn;
        private final Boolean isEnabled;

        private Context(Builder builder) {
            this.title = builder.title;
            this.isOn = builder.isOn;
            this.isEnabled = builder.isEnabled;
        }

        public static Builder builder() {
            return new Builder();
        }

        public String getTitle() {
            return title;
        }

        public Boolean getIsOn() {
            return isOn;
        }

        public Boolean getEnabled() {
            return isEnabled;
        }

        public static final class Builder {
            private String title;
            private Boolean isOn;
            private Boolean isEnabled;

            /**
             * Private, so a builder can only be obtained through Context.builder().
             */
            private Builder() {
            }

            public Builder withTitle(String title) {
                this.title = title;
                return this;
            }

            /**
             * Each with-method returns the same builder so calls chain; calling one twice keeps
             * the last value given.
             */
            public Builder withSwitchOn(Boolean on) {
                isOn = on;
                return this;
            }

            public Builder withSwitchEnabled(Boolean enabled) {
                isEnabled = enabled;
                return this;
            }

            public Context build() {
                return new Context(this);
            }
        }
    }
}
