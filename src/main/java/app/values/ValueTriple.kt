/*
 * Holds a value plus two q_2 references and an optional third.
 */
package app.values

import r6.q_2

class ValueTriple(private val value: Any?, private val first: q_2?, private val second: q_2?, private val third: q_2? = null) : ValueHolder
{
}
