/*
 * Holds a context and exposes one method that page script can call; the method only prints the
 * name it receives.
 */
package com.fenraria.streetsport.activity.discover.news;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class JavaScriptObject
{
	Context mContxt;

	public JavaScriptObject(Context mContxt)
	{
		this.mContxt = mContxt;
	}

	@JavascriptInterface
	public void jsClickAction(String name)
	{
		System.out.println("dd==" + name);
	}

}
