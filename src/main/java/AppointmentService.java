/*
 * Runs a console booking dialogue that fills a caller-supplied Patient and Doctor from typed
 * input, turns them into an Appointment and records it. addAppointment first reads the patient's
 * details and refuses a nationality number already present in a stored appointment. It then takes
 * a department number and a doctor position and asks getAppointmentTime for a slot. The static
 * appointment list and queue are shared by every instance and read directly by other classes, and
 * the slot search reads the same list.
 */
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

public class AppointmentService {

    /**
     * Each instance opens its own Scanner on System.in; next reads one whitespace-delimited token,
     * so a value containing a space is split across the following prompts.
     */
    Scanner scanner = new Scanner(System.in);
    /**
     * Static, so listCurrent returns the same queue for every instance; addAppointment offers and
     * polls around the inspection countdown.
     */
    private static Queue<Appointment> appointmentQueue = new LinkedList<>();
    /**
     * Shared id counter starting at 1; getAndIncrement makes each update atomic.
     */
    private static AtomicInteger countId = new AtomicInteger(1);
    /**
     * Public and static so Main reads it directly; the duplicate-patient check and the slot search
     * both consult it.
     */
    public static List<Appointment> allAppointments = new ArrayList<>();
    /**
     * Only used to list doctors per department; the booked doctor's fields come from literals in
     * each case.
     */
    private DoctorRepository doctorRepository;

    public AppointmentService (DoctorRepository doctorRepository){
        this.doctorRepository = doctorRepository;
    }

    /**
     * Reads a menu number; a non-numeric answer is consumed and read as 0, which no menu offers.
     */
    int nextChoice() {
        if (scanner.hasNextInt()) {
            return scanner.nextInt();
        }
        scanner.next();
        return 0;
    }

    /**
     * On a completed path it stores a new Appointment in allAppointments and the passed patient in
     * the patient list, and overwrites the passed doctor with the chosen doctor's details. A
     * repeated nationality number, an unknown department or an unhandled doctor choice returns
     * with nothing stored. Unparsable dates throw out of the method,
     * and InterruptedException from the sleeps goes to the caller.
     */
    public void addAppointment(Patient patient, Doctor doctor) throws InterruptedException {
        Appointment appointment = new Appointment();

        System.out.println("Please enter your name: ");
        patient.setName(scanner.next());
        System.out.println("Please enter your surname: ");
        patient.setSurname(scanner.next());
        System.out.println("Please enter your nationality number: ");
        patient.setNationalityNumber(scanner.next());

        // Scans every stored appointment with no regard to its date, so a nationality number stays
        // refused while its appointment remains in the list; only three fields have been read when
        // this check runs.
        for (Appointment existing : allAppointments) {
            String checkNati = existing.getPatient().getNationalityNumber();
            if (checkNati.equals(patient.getNationalityNumber())){
                System.out.println("A person can only make an appointment once a day");
                return;
            }
        }
        System.out.println("Please enter your date of birth : (yyyy-mm-dd)");
        // Expects the yyyy-mm-dd form from the prompt; other text makes LocalDate.parse throw.
        patient.setDateOfBirth(LocalDate.parse(scanner.next()));
        System.out.println("Please enter your phone number: ");
        patient.setPhoneNumber(scanner.next());
        System.out.println("Please enter your gender: ");
        patient.setGender(scanner.next());
        System.out.println("Please select department: ");
        // A new Patient built from the current values, so later refills of the reused patient
        // object leave this appointment's patient unchanged.
        appointment.setPatient(new Patient(patient.getId(),patient.getName(),patient.getSurname(), patient.getNationalityNumber(), patient.getDateOfBirth(),patient.getPhoneNumber(),patient.getGender()));

        // Only 1, 2 and 3 have cases and there is no default, so any other answer ends the method
        // silently.
        int selectDepartment = nextChoice();
        switch (selectDepartment) {
            case 1:
                // Written to the shared doctor before the doctor choice, so it stays changed even
                // when that choice is invalid.
                doctor.setDepartment("Heart and Vascular");
                System.out.println("Heart and Vascular Department Doctors: ");
                // Numbers only doctors whose department string matches exactly; Objects.equals
                // also tolerates a null department.
                int index = 1;
                for (Doctor element : this.doctorRepository.list()) {
                    if (Objects.equals(element.getDepartment(), "Heart and Vascular")){
                        System.out.println( (index++) + "-  " + element.getTitle() + " " + element.getName() + " " + element.getSurname());
                    }
                }
                System.out.println(this.doctorRepository.list().size());
                int selectDoctorHeart = nextChoice();
                // The typed number is not looked up in the repository: choice 1 fills the shared
                // doctor from fixed values, any other number prints a message and stores nothing.
                switch (selectDoctorHeart) {
                    case 1:
                        System.out.println("Your appointment is being created, please wait");
                        // Counts down 3, 2, 1 with a one-second sleep after each, about three
                        // seconds in all.
                        for (int i = 3; i > 0; i--) {
                            System.out.println(i);
                            Thread.sleep(1000);
                        }
                        doctor.setName("Emre");
                        doctor.setSurname("Kaya");
                        doctor.setTitle("Associate Professor(Doç)");
                        getAppointmentTime();
                        System.out.println("Your appointment has been made, we wish you a healthy day");
                        System.out.println("Appointment details:");
                        // Enqueued before its slot and id are set and polled after the countdown;
                        // with one booking in progress the poll removes this same appointment.
                        appointmentQueue.offer(appointment);
                        // Computed before this appointment joins allAppointments, so it cannot
                        // collide with itself.
                        appointment.setDate(getAppointmentTime());
                        // Takes the counter's next id, so bookings are numbered 1, 2, 3, ...
                        appointment.setId(countId.getAndIncrement());
                        System.out.println("Appointment id: " + appointment.getId() + " " + "Patient name: " + patient.getName() + " " + patient.getSurname() + " " + "Doctor: " + doctor.getTitle() + " " + doctor.getName() + " " + doctor.getSurname() + " " + "Department: " + doctor.getDepartment() + " " + "Appointment Time : " + appointment.getDate().toString());
                        System.out.println("inspection continues...");
                        for (int i = 3; i > 0; i--) {
                            System.out.println(i);
                            Thread.sleep(1000);
                        }
                        System.out.println("inspection is over...");
                        // Added before its doctor is set below; the list holds the reference, so
                        // the doctor still shows when listed later.
                        allAppointments.add(appointment);
                        appointmentQueue.poll();
                        // Adds the passed patient itself, not the copy on the appointment; Main
                        // passes a new patient to every booking.
                        PatientRepository.patientList.add(patient);
                        // A new Doctor from the shared object's current values, so the next
                        // booking, which rewrites that object, leaves this one unchanged.
                        appointment.setDoctor(new Doctor(doctor.getId(),doctor.getName(),doctor.getSurname(),doctor.getTitle(),doctor.getDepartment()));
                        break;
                    default:
                        System.out.println("Invalid choice");
                }
                break;
            case 2:
                doctor.setDepartment("Orthopedics(Orp)");
                System.out.println("Orthopedics Department Doctors: ");
                // All switch cases share one scope, so this reuses the counter from case 1 and
                // must reset it for this department's numbering.
                index = 1;
                for (Doctor elements : this.doctorRepository.list()) {
                    if (Objects.equals(elements.getDepartment(), "Orthopedics(Orp)")){
                        System.out.println( (index++) + "-  " + elements.getTitle() + " " + elements.getName() + " " + elements.getSurname());
                    }
                }
                int selectDoctorOrthopedics = nextChoice();
                switch (selectDoctorOrthopedics) {
                    case 1:
                        System.out.println("Your appointment is being created, please wait");
                        for (int i = 3; i > 0; i--) {
                            System.out.println(i);
                            Thread.sleep(1000);
                        }
                        doctor.setName("Burak");
                        doctor.setSurname("Yildiz");
                        doctor.setTitle("Professor");
                        getAppointmentTime();
                        System.out.println("Your appointment has been made, we wish you a healthy day");
                        System.out.println("Appointment details:");
                        appointmentQueue.offer(appointment);
                        appointment.setDate(getAppointmentTime());
                        appointment.setId(countId.getAndIncrement());
                        System.out.println("Appointment id: " + appointment.getId() + " " + "Patient name: " + patient.getName() + " " + patient.getSurname() + " " + "Doctor: " + doctor.getTitle() + " " + doctor.getName() + " " + doctor.getSurname() + " " + "Department: " + doctor.getDepartment() + " " + "Appointment Time : " + appointment.getDate().toString());
                        System.out.println("inspection continues...");
                        for (int i = 3; i > 0; i--) {
                            System.out.println(i);
                            Thread.sleep(1000);
                        }
                        System.out.println("inspection is over...");
                        allAppointments.add(appointment);
                        appointmentQueue.poll();
                        PatientRepository.patientList.add(patient);
                        appointment.setDoctor(new Doctor(doctor.getId(),doctor.getName(),doctor.getSurname(),doctor.getTitle(),doctor.getDepartment()));
                        break;
                    default:
                        System.out.println("Invalid Choice");
                        break;
                }
                break;
            case 3:
                doctor.setDepartment("Dermatology(Dr)");
                System.out.println("Dermatology(Dr) Department Doctors: ");
                index = 1;
                for (Doctor elements : this.doctorRepository.list()) {
                    if (Objects.equals(elements.getDepartment(), "Dermatology(Dr)")){
                        System.out.println((index++) + "-  " + elements.getTitle() + " " + elements.getName() + " " + elements.getSurname());
                    }
                }
                int selectDoctorDermatology = nextChoice();
                // Two doctors are bookable here; choices 1 and 2 differ only in the fixed values
                // written to the shared doctor.
                switch (selectDoctorDermatology) {
                    case 1:
                        System.out.println("Your appointment is being created, please wait");
                        for (int i = 3; i > 0; i--) {
                            System.out.println(i);
                            Thread.sleep(1000);
                        }
                        doctor.setName("Elif");
                        doctor.setSurname("Arslan");
                        doctor.setTitle("Specialist Doctor(Uz)");
                        getAppointmentTime();
                        System.out.println("Your appointment has been made, we wish you a healthy day");
                        System.out.println("Appointment details:");
                        appointmentQueue.offer(appointment);
                        appointment.setDate(getAppointmentTime());
                        appointment.setId(countId.getAndIncrement());
                        System.out.println("Appointment id: " + appointment.getId() + " " + "Patient name: " + patient.getName() + " " + patient.getSurname() + " " + "Doctor: " + doctor.getTitle() + " " + doctor.getName() + " " + doctor.getSurname() + " " + "Department: " + doctor.getDepartment() + " " + "Appointment Time : " + appointment.getDate().toString());
                        System.out.println("inspection continues...");
                        for (int i = 3; i > 0; i--) {
                            System.out.println(i);
                            Thread.sleep(1000);
                        }
                        System.out.println("inspection is over...");
                        allAppointments.add(appointment);
                        appointmentQueue.poll();
                        PatientRepository.patientList.add(patient);
                        appointment.setDoctor(new Doctor(doctor.getId(),doctor.getName(),doctor.getSurname(),doctor.getTitle(),doctor.getDepartment()));
                        break;
                    case 2:
                        System.out.println("Your appointment is being created, please wait");
                        for (int i = 3; i > 0; i--) {
                            System.out.println(i);
                            Thread.sleep(1000);
                        }
                        doctor.setName("Zeynep");
                        doctor.setSurname("Polat");
                        doctor.setTitle("Professor(Prof)");
                        getAppointmentTime();
                        System.out.println("Your appointment has been made, we wish you a healthy day");
                        System.out.println("Appointment details:");
                        appointmentQueue.offer(appointment);
                        appointment.setDate(getAppointmentTime());
                        appointment.setId(countId.getAndIncrement());
                        System.out.println("Appointment id: " + appointment.getId() + " " + "Patient name: " + patient.getName() + " " + patient.getSurname() + " " + "Doctor: " + doctor.getTitle() + " " + doctor.getName() + " " + doctor.getSurname() + " " + "Department: " + doctor.getDepartment() + " " + "Appointment Time : " + appointment.getDate().toString());
                        System.out.println("inspection continues...");
                        for (int i = 3; i > 0; i--) {
                            System.out.println(i);
                            Thread.sleep(1000);
                        }
                        System.out.println("inspection is over...");
                        allAppointments.add(appointment);
                        appointmentQueue.poll();
                        PatientRepository.patientList.add(patient);
                        appointment.setDoctor(new Doctor(doctor.getId(),doctor.getName(),doctor.getSurname(),doctor.getTitle(),doctor.getDepartment()));
                        break;
                    default:
                        System.out.println("Invalid choice");
                }
                break;
        }
    }

    // Next full hour, moved one hour later while an appointment already exists at that time
    public static LocalDateTime getAppointmentTime() {
        Doctor doctor1 = new Doctor();
        Doctor doctor2 = new Doctor();
        Doctor doctor3 = new Doctor();
        Doctor doctor4 = new Doctor();
        doctor1.setName("Emre");
        doctor2.setName("Burak");
        doctor3.setName("Elif");
        doctor4.setName("Zeynep");
        LocalDateTime now = LocalDateTime.now();
        // Truncates to the hour and adds one; 14:37:12 becomes 15:00:00, and exactly 14:00:00 also
        // becomes 15:00:00.
        LocalDateTime roundTime = now.withMinute(0).withSecond(0).withNano(0).plusHours(1);
        if (now.isAfter(roundTime)) {
            roundTime = roundTime.plusHours(1);
        }
        boolean isAppointment;
        do {
            isAppointment = false;
            // Each test pairs a time match with a name check on the local doctors set just
            // above, which always holds, so any stored appointment at this hour, whatever its
            // doctor, marks it taken and stops the scan.
            for (Appointment appointments : allAppointments) {
                if (appointments.getDate().isEqual(roundTime) && doctor1.getName().equals("Emre")) {
                    isAppointment = true;
                    break;
                }
                if (appointments.getDate().isEqual(roundTime) && doctor2.getName().equals("Burak")) {
                    isAppointment = true;
                    break;
                }
                if (appointments.getDate().isEqual(roundTime) && doctor3.getName().equals("Elif")) {
                    isAppointment = true;
                    break;
                }
                if (appointments.getDate().isEqual(roundTime) && doctor4.getName().equals("Zeynep")) {
                    isAppointment = true;
                    break;
                }
            }

            // Rechecks after each shift; with appointments at 15:00 and 16:00 and the time 14:37,
            // the result is 17:00.
            if (isAppointment) {
                roundTime = roundTime.plusHours(1);
            }
        } while (isAppointment);
        // Nothing is reserved, so two calls before an appointment is added return the same hour.
        return roundTime;
    }

    /**
     * Returns the live static list, so caller changes affect every instance and both checks.
     */
    public List<Appointment> listAll() {
        return allAppointments;
    }

    /**
     * Returns the live static queue, not a copy.
     */
    public static Queue<Appointment> listCurrent() {
        return appointmentQueue;
    }


}
