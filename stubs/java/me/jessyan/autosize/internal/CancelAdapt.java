// Stand-in for the unserved AndroidAutoSize library's marker interface (me.jessyan.autosize.internal):
// an activity implementing it asks not to have its screen density adapted; nothing adapts here.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
