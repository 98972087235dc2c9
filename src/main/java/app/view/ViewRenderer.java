/*
 * Abstract base that creates a View of its type parameter from a Context and, through Named,
 * reports a name.
 */
package app.view;

import android.content.Context;
import android.view.View;

public abstract class ViewRenderer<VIEW extends View> implements Named{

    public abstract VIEW createView(Context cxt);
}
