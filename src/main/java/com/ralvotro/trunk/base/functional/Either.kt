/*
 * Sealed two-case value holding either a Left or a Right. fold runs exactly one of its two
 * callbacks, chosen by the instance's subclass.
 */
package com.ralvotro.trunk.base.functional

sealed class Either<out L, out R> {

    fun isRight() = this is Right<R>

    fun isLeft() = this is Left<L>

    /**
     * These build new values and ignore the receiver.
     */
    fun <L> left(a: L) = Left(a)

    fun <R> right(b: R) = Right(b)

    fun fold(fnL: (l: L) -> Unit, fnR: (r: R) -> Unit): Any =
        when (this) {
            is Left -> fnL(this.a)
            is Right -> fnR(this.b)
        }


    data class Left<out L>(val a: L) : Either<L, Nothing>()

    data class Right<out R>(val b: R) : Either<Nothing, R>()

}
