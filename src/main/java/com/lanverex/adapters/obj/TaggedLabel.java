/*
 * Label pairing a tag with display text, shown as the tag in parentheses followed by the text.
 */
package com.lanverex.adapters.obj;

public class TaggedLabel {

    public String tag;
    public String text;

    public TaggedLabel(String tag, String text) {
        this.tag = tag;
        this.text = text;
    }

    @Override
    public String toString() {
        // A null text yields "---" whatever the tag; tag "a" with text "b" gives "(a) b".
        if (text == null) {
            return "---";
        } else {
            return "(" + tag + ") " + text;
        }

    }

}
