package com.kakao.playball.utils.permission;

/**
 * The outcome of a permission request, made by PermissionsUtils.result().
 */
public class PermissionResult {
}
