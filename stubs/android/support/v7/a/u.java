/*
 * Stand-in for the support library's activity base class, which the app's
 * activities extend under this obfuscated name and which no registry serves.
 * It adds nothing to android.app.Activity: the callers use only its members.
 */
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity
{
}
