// Stand-in for the matti library: hears typing in an input field.
package matti.input;

public interface MSpinListener
{
    // comes after the typed character is in the field's text
    void charTyped(InputField field, char c);

    // comes when Enter is pressed
    void fieldEdited(InputField field);
}
