/*
 * Named ArrayList of FormDefinition objects, giving the list its own concrete class.
 */
package com.lanverex.widgets.customfield;

import java.util.ArrayList;

public class FormDefinitionList extends ArrayList<FormDefinition> {
}
