// Placeholder for the Open Measurement service script (the OM SDK is not served here).
