/*
 * Open class with no members that other types can extend.
 */
package com.ralvotro.trunk.base.platform

open class BaseIntent
