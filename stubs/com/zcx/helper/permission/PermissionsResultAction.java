// Stand-in for com.zcx.helper.permission.PermissionsResultAction (zcx helper library): the app only
// passes it along, so it has no members.
package com.zcx.helper.permission;

public abstract class PermissionsResultAction {
}
