/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lorrilio.enix;

public class Marker {
	
}
