/*
 * A FunctionItem subtype that adds no fields or behaviour.
 */
package com.zalteno.zouzoubai.mvp.model;

import app.core.main.ui.adapter.model.FunctionItem;

public class MyFRFunctionHolder extends FunctionItem {
}
