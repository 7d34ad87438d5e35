/*
 * Four Long fields named day, hour, minute and second, each starting at zero.
 */
package com.ralvotro.trunk.modules.common

class TimeModel {
    var day: Long = 0
    var hour: Long = 0
    var minute: Long = 0
    var second: Long = 0
}
