/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ironsource;

public class DependenciesInfo {
}
