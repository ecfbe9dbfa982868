/*
 * Starts the Spring Boot application, which scans and auto-configures beans from this package
 * downward.
 */
package com.garlania.waterAffair;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class WaterAffairApplication {

	public static void main(String[] args) {
		SpringApplication.run(WaterAffairApplication.class, args);
	}
}
