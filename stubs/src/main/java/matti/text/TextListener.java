// Stand-in for the matti library: hears typing in a text field.
package matti.text;

public interface TextListener
{
    // comes after the typed character is in the field's text
    void keyTyped(MTextField field, char c);

    // comes when Enter is pressed
    void textEntered(MTextField field);
}
