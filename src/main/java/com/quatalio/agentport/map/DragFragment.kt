/*
 * Declares an empty fragment that has only what BaseFragment provides.
 */
package com.quatalio.agentport.map

class DragFragment:BaseFragment() {

}
