// Stand-in for the matti library: hears a check box being clicked.
package matti.gui.controls;

public interface MItemListener
{
    void checkBoxChanged(CheckBox box);
}
