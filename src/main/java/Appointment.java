/*
 * A booked appointment: its id, its hour, and the patient and doctor it joins.
 */
import java.time.LocalDateTime;

/**
 * Holds references to the Patient and Doctor objects themselves, so a change made through a
 * getter's result shows in this appointment too.
 */
public class Appointment {
    private int id;
    private LocalDateTime date;
    private Patient patient;
    private Doctor doctor;

    /**
     * Leaves id at 0 and date, patient and doctor null until their setters run.
     */
    public Appointment() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }
}
