/*
 * Declares a checked exception that can carry a message or be created without one.
 */
package com.alrebex.serial;

public class SerialConnectionException extends Exception
{
	
	public SerialConnectionException(String message)
	{
		super(message);
	}
	public SerialConnectionException()
	{}

}
