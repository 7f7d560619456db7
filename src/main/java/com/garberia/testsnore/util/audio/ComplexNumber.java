/*
 * Holds a complex number in two public double fields; multiply, add and subtract each return a new
 * instance and leave both operands unchanged.
 */
package com.garberia.testsnore.util.audio;

public class ComplexNumber {
	public double real;
	public double imaginary;
	
	public ComplexNumber(double r, double i) {
		this.real = r;
		this.imaginary = i;
	}
	
	/**
	 * Each int goes through float before widening to double, so values beyond 2^24 in size lose
	 * low bits.
	 */
	public ComplexNumber(int r, int i) {
		this.real = Integer.valueOf(r).floatValue();
		this.imaginary = Integer.valueOf(i).floatValue();
	}
	
	public ComplexNumber(double r) {
		this.real = r;
		this.imaginary = 0.0;
	}
	
	public ComplexNumber() {
		this.real = 0.0;
		this.imaginary = 0.0;
	}
	
	public ComplexNumber multiply(ComplexNumber other) {
		ComplexNumber result = new ComplexNumber();
		result.real = this.real * other.real - this.imaginary * other.imaginary;
		result.imaginary = this.real * other.imaginary + this.imaginary * other.real;
		return result;
	}
	
	public ComplexNumber add(ComplexNumber other) {
		ComplexNumber result = new ComplexNumber();
		result.real = this.real + other.real;
		result.imaginary = this.imaginary + other.imaginary;
		return result;
	}
	
	public ComplexNumber subtract(ComplexNumber other) {
		ComplexNumber result = new ComplexNumber();
		result.real = this.real - other.real;
		result.imaginary = this.imaginary - other.imaginary;
		return result;
	}
	
	/**
	 * Takes the square root of real squared minus imaginary squared. If the imaginary part is
	 * larger in size, the root is NaN and Math.round gives 0, so (3,4) yields 0 while (5,3) yields
	 * 4.
	 */
	public int roundedSqrtDifference() {
		return (int)Math.round(Math.sqrt((this.real*this.real) - (this.imaginary*this.imaginary)));
	}
	
}
