// Stand-in for the matti library: how text is aligned.
package matti.gui;

public enum Alignment
{
    CENTER
}
