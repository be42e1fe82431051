/*
 * Only inflates the main layout; it keeps no state and attaches no listeners.
 */
package com.brivavio.brivavio;

import android.os.Bundle;
import android.support.v7.a.u;

import com.yhxyk.yhxyk.R;

public class MainActivity extends u
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
}
