/*
 * Declares an empty abstract base type that has no members.
 */
package com.beltera.mcs.views.usermgmt;

public abstract class UserManagementBase
{
}
