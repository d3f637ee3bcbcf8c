// Stand-in for the matti library: how a component is framed.
package matti.gui;

public enum Style
{
    OUTLINED
}
