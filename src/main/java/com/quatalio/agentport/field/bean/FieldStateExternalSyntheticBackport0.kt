/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.quatalio.agentport.field.bean

class `FieldState$$ExternalSyntheticBackport0`
