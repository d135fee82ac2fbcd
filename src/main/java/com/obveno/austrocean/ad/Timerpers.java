/*
 * Blocks the calling thread by spinning on the system clock until the delay passes. waitNSeconds
 * repeats the one-second wait number times, so zero or a negative number returns at once.
 */
package com.obveno.austrocean.ad;

public class Timerpers {


		public static void wait300milliseconds()
		{long time = System.currentTimeMillis() + 300;

		while(System.currentTimeMillis() < time)
		{

		}
		
		}

		public static void wait1second()
		{long time = System.currentTimeMillis() + 1000;

		while(System.currentTimeMillis() < time)
		{

		}
		
		}
		
		public static void waitNSeconds(int number)
		{
			for (int i = 0; i < number; i++) {
				wait1second();
			}
		
		}
		
	}
