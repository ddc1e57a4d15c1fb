/*
 * Identifies a bindable service either by component or by action and package. It turns that into a
 * bind Intent and acts as a HashMap key through value equality on all three fields.
 */
package app.service;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Objects;

/**
 * What a supervised connection binds to: a component, or an action within a package.
 */
public final class ConnectionKey
{
    private final String action;
    private final String packageName;
    private final ComponentName componentName;

    public ConnectionKey(ComponentName componentName)
    {
        // The package comes from the component, so getPackageName works for both kinds of key;
        // action stays null.
        this(null, componentName.getPackageName(), componentName);
    }

    public ConnectionKey(String action, String packageName)
    {
        this(action, packageName, null);
    }

    private ConnectionKey(String action, String packageName, ComponentName componentName)
    {
        this.action = action;
        this.packageName = packageName;
        this.componentName = componentName;
    }

    public ComponentName getComponentName()
    {
        return componentName;
    }

    public String getPackageName()
    {
        return packageName;
    }

    Intent toIntent()
    {
        // A component gives an explicit Intent. Otherwise the action is limited to the package, so
        // only that package's service can match.
        return componentName != null ? new Intent().setComponent(componentName)
                : new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof ConnectionKey))
        {
            return false;
        }
        ConnectionKey key = (ConnectionKey) other;
        // A key built from a component and one built from an action are never equal, even for the
        // same package, because their action and component fields differ.
        return Objects.equals(action, key.action) && Objects.equals(packageName, key.packageName)
                && Objects.equals(componentName, key.componentName);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(action, packageName, componentName);
    }

    @Override
    public String toString()
    {
        return componentName != null ? componentName.flattenToString() : action + " in " + packageName;
    }
}
